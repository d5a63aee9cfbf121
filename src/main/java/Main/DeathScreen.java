/*
 * Plays a four-step death animation for game.deathani, then shows game.mn_deathscreen. enter()
 * loads the frame and the sprite sheet and starts the sound. tick() advances _expani every 250 ms
 * and switches screens once _expani reaches 4. paint() centres the frame and clips the sheet to
 * one quarter at the screen centre.
 */
package Main;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DeathScreen extends GameScreen {
	private Game game;
	private static final String[] _deathTitles = { "/acid_a.png", "/fuel_a.png",
			"/kopf_a.png", "/nuke_a.png", "/shot_a.png" };
	private Image _frameBack;
	private Image _curDie;
	private int _expani;
	private long _nextexpani;

	public DeathScreen(Game g, ScreenCanvas i) {
		super(i);
		game = g;

	}

	public final void enter() {
		try {
			_frameBack = Image.createImage("/frame.png");
			_curDie = Image.createImage(_deathTitles[game.deathani]);
			_nextexpani = System.currentTimeMillis()+250;
			_expani=0;
			game.soundp.play(game.deathani);
		} catch (IOException ioe) {

		}
		canvas.setCommands(" ", " ");

	}

	/**
	 * Releases both images; enter() loads them again on the next entry.
	 */
	public final void leave() {
		_frameBack=null;
		_curDie=null;
	}

	public final void paint(Graphics g) {
		game.DrawBackground(g,false,7,7);
		g.drawImage(_frameBack,64-_frameBack.getWidth()/2,64-_frameBack.getHeight()/2, Graphics.TOP|Graphics.LEFT);
		int dw2,dh2;
		dw2=_curDie.getWidth()/2;
		dh2=_curDie.getHeight()/2;
		// the animation sheet holds 2x2 frames; clip to the current one
		g.setClip(64-dw2/2,64-dh2/2,dw2,dh2);
		
		// Shifts the sheet so that frame _expani falls inside the clip. Bit 0 picks the column and
		// bit 1 picks the row. For _expani 3, the sheet moves left by dw2 and up by dh2.
		g.drawImage(_curDie,64-dw2/2-(_expani&1)*dw2,64-dh2/2-(_expani&2)*dh2/2, Graphics.TOP|Graphics.LEFT);
	}

	public final void tick() {
		if (System.currentTimeMillis()>_nextexpani)
		{
			_nextexpani=System.currentTimeMillis()+250;
			_expani++;
			if (_expani>=4) canvas.show(game.mn_deathscreen);
		}

	}

}
