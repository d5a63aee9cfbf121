/*
 * Lets the player choose one of two labels, Strings.table[15] or [16], and stores the choice in
 * game.gender before moving on to game.mn_clothes. The back command returns to game.mn_name.
 */
package Main;

import javax.microedition.lcdui.Graphics;

public class GenderScreen extends GameScreen {
	private Game game;
	int selected;

	public GenderScreen(Game g, ScreenCanvas i) {
		super(i);
		game = g;
		selected=0;
	}

	public final void enter() {
		canvas.setCommands(" ",19);
	}


	public final void keyPressed(int keyCode) {
		int ga = canvas.getGameAction(keyCode);
		// key code sent by the first soft command
		if (keyCode == 18193) ga = ScreenCanvas.FIRE;
		// key code sent by the back command
		if (keyCode == 2069 )
		{
			canvas.show(game.mn_name);
			return;
		}
		switch (ga) {
		case ScreenCanvas.FIRE:
			// selected is 0 for the upper tag and 1 for the lower one. enter() does not reset it,
			// so it keeps the last choice across visits.
			game.gender=selected;
			canvas.showAfterGc(game.mn_clothes);			
			break;
		case ScreenCanvas.UP:
		case ScreenCanvas.DOWN:
			// There are only two options, so up and down both flip selected between 0 and 1.
			selected=1-selected;
			break;
		}
	}

	public final void paint(Graphics g) {
		g.setFont(GameCanvas.primaryFont);
		game.DrawBackground(g, false, 0, 0);

		
		g.setFont(GameCanvas.secondaryFont);
		g.setColor(255, 0, 0);

		int i;

		for (i=0; i<2;i++)
		{
			Strings.drawOutlined(g, Strings.table[17+i], 64 , 10+15*i, 0x00FFFF00,0x00FF0000,g.HCENTER|g.TOP);					
		}

		g.drawImage(game.nametag, 64, 70, g.HCENTER|g.TOP);
		g.drawImage(game.nametag, 64, 95, g.HCENTER|g.TOP);

		// The chosen label is drawn in red with secondaryFont. The other is drawn in black with
		// primaryFont.
		if (selected==0)
		{
			g.setColor(255, 0, 0);
			g.drawString(Strings.table[15], 64, 73, Graphics.HCENTER | Graphics.TOP);
			g.setColor(0, 0, 0);
			g.setFont(GameCanvas.primaryFont);
			g.drawString(Strings.table[16], 64, 98, Graphics.HCENTER | Graphics.TOP);
		}
		else
		{
			g.setColor(255, 0, 0);
			g.drawString(Strings.table[16], 64, 98, Graphics.HCENTER | Graphics.TOP);
			g.setColor(0, 0, 0);
			g.setFont(GameCanvas.primaryFont);
			g.drawString(Strings.table[15], 64, 73, Graphics.HCENTER | Graphics.TOP);
		}
	}

}
