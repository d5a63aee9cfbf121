/*
 * A screen of the game. The canvas I shows one at a time: it enters a screen with I(), leaves it
 * with Z(), and hands it the keys, the paints and the timer ticks. Each member does nothing here;
 * the screens override what they need.
 */
package Main;

import javax.microedition.lcdui.Graphics;

public abstract class F
{
    /**
     * The canvas that shows this screen.
     */
    protected I I_2;

    public F(I c)
    {
        I_2 = c;
    }

    /**
     * Entering the screen.
     */
    public void I()
    {
    }

    /**
     * Leaving the screen; it releases its images here.
     */
    public void Z()
    {
    }

    /**
     * A key pressed.
     */
    public void I(int keyCode)
    {
    }

    /**
     * A key released.
     */
    public void Z(int keyCode)
    {
    }

    public void I(Graphics g)
    {
    }

    /**
     * One timer tick, every 50 ms.
     */
    public void C()
    {
    }
}
