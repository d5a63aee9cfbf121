/*
 * Shows the death scene for game.deathani and then steps through two text pages: the text read
 * from /curse.txt, then the curse made by Strings.makeCurse. The constructor loads the text once.
 * enter() loads the scene image and blocks keys for two seconds. keyPressed() moves _expani from 0
 * to 1 to 2 and then shows game.menu, and paint() draws what _expani selects. When
 * game.curseentered is set, the first key after the block goes straight to the menu.
 */
package Main;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CurseScreen extends GameScreen {
	private Game game;
	private static final String[] _curseImages = { "/des_acid.png", "/des_fuel.png",
		"/des_guillotine.png", "/des_nuke.png", "/des_shotgun.png" };
	private Image _curDie;
	private int _expani;
	private long _keyLockUntil;
	private MessageBox mb;
	/**
	 * Like _curseImages, these tables are indexed by game.deathani. They give the background frame
	 * and the left and top position of the scene image.
	 */
	private static final byte[] i_back = { 7, 0, 6, 1, 7 };
	private static final byte[] i_x = { 19, 0, 0, 10, 57 };
	private static final byte[] i_y = { 21, 3, 0, 21, 51 };	

	public CurseScreen(Game g, ScreenCanvas i) {
		super(i);
		game = g;
		InputStream istrm = getClass().getResourceAsStream("/curse.txt");
		byte[] data=new byte[2000];
		int dsz = 0;
		try {
			int n;
			// Reads at most 2000 bytes. A read that returns 0 or -1 ends the loop, and an
			// IOException leaves the text empty.
			while (dsz < 2000 && (n = istrm.read(data, dsz, 2000 - dsz)) > 0)
				dsz += n;
			istrm.close();
		} catch (IOException e) {
			dsz=0;
		}
		
		String s=new String(data,0,dsz);
		


		mb =new MessageBox(s, 120, 128,13,
				 GameCanvas.primaryFont);

	}

	public final void enter() {
		try {
			// If loading fails, _curDie stays null and paint() draws nothing.
			_curDie = Image.createImage(_curseImages[game.deathani]);
		} catch (IOException ioe) {

		}
		_keyLockUntil=System.currentTimeMillis()+2000;
		_expani=0;
		canvas.setCommands(" ", " ");

	}

	public final void leave() {
		_curDie=null;
	}

	public final void keyPressed(int keyCode) {
		if (System.currentTimeMillis()<_keyLockUntil) return;
		if (game.curseentered)
		{
			canvas.show(game.menu);
		} else
		{
			if (_expani== 0)
			{
				_expani=1;
				// The curse is made once, when the first page opens, so the second page shows the
				// same string.
				game.curse = Strings.makeCurse(game);
				System.err.println(game.curse);
			}
			else
			{
				if (_expani== 1) _expani=2;
				else
				{
					canvas.show(game.menu);
				}
			}
		}
	}

	public final void paint(Graphics g) {
		if (_curDie==null) return;
		game.DrawBackground(g, false, i_back[game.deathani], 0);
		g.drawImage(_curDie, i_x[game.deathani], i_y[game.deathani], Graphics.TOP | Graphics.LEFT);
		if (game.deathani == 2) 
			{//guillotine
			game.i_hair.draw(g, 0, 64, 49);
			}
		if (_expani==1)
		{
			int boxY=26;
			GameCanvas.drawBox(g,2,boxY,124, 82, 0x00FFFF92, 0x00000000);
			g.setColor(0x00FF0000);
			mb.drawPage(g, 2+ 3, boxY+4, 0);			
		}
		if (_expani==2)
		{
			g.setFont(GameCanvas.secondaryFont);
			g.setColor(0x00FF0000);
			Strings.drawOutlined(g, Strings.table[14], 64, 10, 0x00FFFF00, 0x00FF0000, g.HCENTER|g.TOP);					
			
			int boxY=40;
			GameCanvas.drawBox(g,9,boxY-4,110,44, 0x00FFFF92, 0x00000000);
			g.setFont(GameCanvas.secondaryFont);
			g.setColor(0x00FF0000);
			// Splits the curse into three centred lines at y 42, 54 and 66.
			g.drawString(Strings.part(game.curse,0,11), 64 , boxY+12-10, g.HCENTER|g.TOP);		
			g.drawString(Strings.part(game.curse,12,7), 64 , boxY+24-10, g.HCENTER|g.TOP);		
			g.drawString(Strings.part(game.curse,20,10), 64 , boxY+36-10, g.HCENTER|g.TOP);		
		}
	}

}
