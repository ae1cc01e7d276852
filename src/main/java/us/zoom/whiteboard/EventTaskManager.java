/*
 * Holds a Vector queue of EventTask entries. On each onResume it writes two debug log lines
 * carrying an isRecreating flag that is false here, walks the queue, and then empties it.
 */
package us.zoom.whiteboard;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Vector;

import us.zoom.video_sdk.EventTaskOwner;
import us.zoom.video_sdk.Logger;

public final class EventTaskManager {
    /**
     * EventTask has no fields, and its toString always returns the same fixed text.
     */
    public static final class EventTask {
        @Override
        @NonNull
        public final String toString() {
            return "EventTask{id='null', action=null, isProcessInPip=false}";
        }
    }
    /**
     * Vector synchronizes each add, clear and iterator creation separately, not the walk as a
     * whole.
     */
    public final Vector<EventTask> tasks = new Vector<>();

    public EventTaskManager() {
        new Handler();
    }

public final void onResume(@Nullable EventTaskOwner owner) {
        boolean isRecreating = false;
    Object[] args;
    // The message carries a %b placeholder, and args is passed alongside it with the flag's value.
    StringBuilder sb = new StringBuilder("onResume isRecreating=%b this=");
    sb.append(this);
    args = new Object[]{Boolean.valueOf(isRecreating)};

        Logger.debug("EventTaskManager", sb.toString(), args);

    Object[] args2 = new Object[]{Boolean.valueOf(isRecreating)};
        Logger.debug("EventTaskManager", "executeCachedTasks isRecreating=%b", args2);
        Iterator<EventTask> it = this.tasks.iterator();
        while (it.hasNext()) {
            EventTask eventTask = it.next();

        }
        // Clearing after the walk leaves the queue empty after every resume, so a task queued
        // earlier is seen by at most one onResume.
        this.tasks.clear();
    }
}
