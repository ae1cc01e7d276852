/*
 * Deferred task that opens a stored URL in the browser through the referenced owner when run.
 */
package us.zoom.whiteboard;

public final class OpenLinkRunnable implements Runnable {

    public final String url;

    public final OwnerRef opener;

    public OpenLinkRunnable(OwnerRef opener, String url) {
        this.opener = opener;
        this.url = url;
    }

    @Override
    public final void run() {
        opener.owner.openLinkInBrowser(url);
    }
}
