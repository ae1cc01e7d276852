package us.zoom.whiteboard;

/**
 * A navigation plan that FragmentNavExecutor carries from step to step.
 */
public interface NavigationPlan {
}
