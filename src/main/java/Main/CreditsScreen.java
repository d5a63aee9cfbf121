/*
 * Draws a static credits screen: the title image, a black band over its lower part and centred
 * lines of white and red text. Any key returns to the main menu.
 */
package Main;

import javax.microedition.lcdui.Graphics;

public class CreditsScreen extends GameScreen
{
    private Game game;

    public CreditsScreen(Game pParent, ScreenCanvas c)
    {
        super(c);
        game = pParent;
    }

    public final void enter()
    {
        canvas.setCommands(" ", " ");
    }

    public final void keyPressed(int a)
    {
        // Every key code, whatever its value, switches back to game.menu.
        canvas.show(game.menu);
    }

    public final void paint(Graphics g)
    {
        g.drawImage(game.title, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x000000);
        // The band covers y=63 to y=127 across 128 pixels, and the text lines start at y=64 and
        // step down 12 pixels each.
        g.fillRect(0, 63, 128, 65);
        g.setFont(GameCanvas.primaryFont);

        g.setColor(255, 255, 255);
        g.drawString("programmed by", 64, 64, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 0, 0);
        g.drawString("Sam Sample", 64, 76, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 255, 255);
        g.drawString("(C) 2004 Foo Media", 64, 88, Graphics.TOP | Graphics.HCENTER);
        g.drawString("(C) 2004 Bar Studios", 64, 100, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 0, 0);
        g.drawString("Developed by Bar Studios", 64, 112, Graphics.TOP | Graphics.HCENTER);
    }
}
