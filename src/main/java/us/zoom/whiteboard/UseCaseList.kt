/*
 * Groups use cases into one whose execute runs each held use case in list order, and the list may
 * start empty.
 */
package us.zoom.whiteboard

open class UseCaseList : UseCase {
    val useCases: MutableList<UseCase>

    constructor() {
        useCases = mutableListOf()
    }

    constructor(vararg useCase: UseCase) {
        useCases = mutableListOf(*useCase)
    }

    override fun execute() {
        useCases.forEach { it.execute() }
    }
}
