/*
 * Host contract for a frame-stepped movement: it supplies a Context, receives each move and the
 * finish, and posts runnables.
 */
package com.welnerix.appraisal_assistant.weight.floatball.runner;

import android.content.Context;

public interface ICarrier {


    public Context getContext();


    public void onMove(int lastX, int lastY, int newX, int newY);


    public void onDone();


    public boolean removeCallbacks(Runnable runnable);

    public boolean post(Runnable runnable);

}
