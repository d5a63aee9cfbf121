/*
 * The canvas's timer task: each run is one tick of the canvas.
 */
package Main;

import java.util.TimerTask;

class P extends TimerTask
{
    private GameCanvas canvas;

    P(GameCanvas c)
    {
        canvas = c;
    }

    public void run()
    {
        canvas.C();
    }
}
