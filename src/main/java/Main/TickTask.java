/*
 * The canvas's timer task: each run is one tick of the canvas.
 */
package Main;

import java.util.TimerTask;

class TickTask extends TimerTask
{
    private GameCanvas canvas;

    TickTask(GameCanvas c)
    {
        canvas = c;
    }

    public void run()
    {
        canvas.tick();
    }
}
