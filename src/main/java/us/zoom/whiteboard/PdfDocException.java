package us.zoom.whiteboard;

/**
 * Thrown by PDFDoc when the PDF engine gives no answer for the document.
 */
public class PdfDocException extends Exception {
}
