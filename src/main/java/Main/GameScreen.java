/*
 * A screen of the game. The canvas shows one at a time: it enters a screen with enter(), leaves it
 * with leave(), and hands it the keys, the paints and the timer ticks. Each member does nothing
 * here; the screens override what they need.
 */
package Main;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen
{
    /**
     * The canvas that shows this screen.
     */
    protected ScreenCanvas canvas;

    public GameScreen(ScreenCanvas c)
    {
        canvas = c;
    }

    /**
     * Entering the screen.
     */
    public void enter()
    {
    }

    /**
     * Leaving the screen; it releases its images here.
     */
    public void leave()
    {
    }

    /**
     * A key pressed.
     */
    public void keyPressed(int keyCode)
    {
    }

    /**
     * A key released.
     */
    public void keyReleased(int keyCode)
    {
    }

    public void paint(Graphics g)
    {
    }

    /**
     * One timer tick, every 50 ms.
     */
    public void tick()
    {
    }
}
