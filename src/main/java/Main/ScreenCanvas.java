/*
 * The game's canvas. It shows the current screen and hands it the keys, the paints and the timer
 * ticks; with no current screen they do nothing.
 */
package Main;

import javax.microedition.lcdui.Graphics;

public class ScreenCanvas extends GameCanvas
{
    /**
     * The screen shown now.
     */
    public GameScreen screen;

    /**
     * Leaves the current screen and enters s, which is made current only once it is entered, so
     * that nothing paints a half-made screen.
     */
    public final void show(GameScreen s)
    {
        show(s, false);
    }

    /**
     * Switches like show(GameScreen), and collects garbage between leaving and entering.
     */
    public final void showAfterGc(GameScreen s)
    {
        show(s, true);
    }

    private void show(GameScreen s, boolean gc)
    {
        GameScreen old = screen;
        screen = null;
        if (old != null)
            old.leave();
        if (gc)
            System.gc();
        s.enter();
        screen = s;
    }

    final void keyDown(int keyCode)
    {
        GameScreen s = screen;
        if (s != null)
            s.keyPressed(keyCode);
    }

    final void keyUp(int keyCode)
    {
        GameScreen s = screen;
        if (s != null)
            s.keyReleased(keyCode);
    }

    final void draw(Graphics g)
    {
        GameScreen s = screen;
        if (s != null)
            s.paint(g);
    }

    /**
     * The timer tick: the screen's own tick, then a repaint.
     */
    final void update()
    {
        GameScreen s = screen;
        if (s != null)
        {
            s.tick();
            requestRepaint();
        }
    }
}
