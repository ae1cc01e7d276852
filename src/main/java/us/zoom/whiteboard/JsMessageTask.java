package us.zoom.whiteboard;

/**
 * Forwards the stored message to the JNI receiver of host.owner each time run is called.
 */
public final class JsMessageTask implements Runnable {
    public final String message;

    public final OwnerRef host;

    public JsMessageTask(OwnerRef host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.host.owner.callToJniOnReceiveJSMessage(this.message);
    }
}
