/*
 * The game's canvas. It shows the current screen I and hands it the keys, the paints and the
 * timer ticks; with no current screen they do nothing.
 */
package Main;

import javax.microedition.lcdui.Graphics;

public class I extends GameCanvas
{
    /**
     * The screen shown now.
     */
    public F I;

    /**
     * Leaves the current screen and enters f, which is made current only once it is entered, so
     * that nothing paints a half-made screen.
     */
    public final void I(F f)
    {
        I(f, false);
    }

    /**
     * Switches like I(F), and collects garbage between leaving and entering.
     */
    public final void Z(F f)
    {
        I(f, true);
    }

    private void I(F f, boolean gc)
    {
        F old = I;
        I = null;
        if (old != null)
            old.Z();
        if (gc)
            System.gc();
        f.I();
        I = f;
    }

    final void I(int keyCode)
    {
        F f = I;
        if (f != null)
            f.I(keyCode);
    }

    final void Z(int keyCode)
    {
        F f = I;
        if (f != null)
            f.Z(keyCode);
    }

    final void I(Graphics g)
    {
        F f = I;
        if (f != null)
            f.I(g);
    }

    /**
     * The timer tick: the screen's own tick, then a repaint.
     */
    final void I()
    {
        F f = I;
        if (f != null)
        {
            f.C();
            Z();
        }
    }
}
