/*
 * Plays the title animation and waits for fire. paint() counts frames. First it shows the backdrop
 * alone, then game.title slides down over it, and from frame 100 game.title stands alone in place.
 * After frame 100, fire or the first soft command sets the prompt. The next paint draws the prompt
 * and sets _finished, and the following tick calls game.EndTitle().
 */
package Main;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TitleScreen extends GameScreen {
	private Game game;
	private Image _bport;
	private int _frame;
	private boolean _showPrompt=false;
	private boolean _finished=false;
	int lastKeyCode;
    

	public TitleScreen(Game g,ScreenCanvas i) {
		super(i);
		game = g;
		try {
			_bport=Image.createImage("/128x128.png");
		} catch (IOException e)
		{
			
		}
	}


	public final void paint(Graphics g) {
		// The animation counts paints, not time. tick() asks for a repaint on each tick.
		_frame++;
		if (_frame<100)
		{
			if (_bport!=null) g.drawImage(_bport,0,0,Graphics.LEFT|Graphics.TOP);
			if (_frame>35)
			{
				// The title moves 6 pixels per frame. It starts at y -384 on frame 36 and reaches
				// y -6 on frame 99.
				if (game.title!=null) g.drawImage(game.title,0,-120+(_frame-80)*6,Graphics.LEFT|Graphics.TOP);
			}
		}
			else
		{
			if (game.title!=null) g.drawImage(game.title,0,0,Graphics.LEFT|Graphics.TOP);			
		}
		
		if (_showPrompt) {
			g.setFont(GameCanvas.secondaryFont);
			Strings.drawOutlined(g,Strings.table[0],64,108,0,0xffffff, g.HCENTER|g.TOP);	
			_finished=true;
			}

	}

	public final void keyPressed(int keyCode) {
		if (_frame>100)
		{
			int ga = canvas.getGameAction(keyCode);
			// key code sent by the first soft command
			if (keyCode == 18193)
			{
				ga=ScreenCanvas.FIRE;
			}
			lastKeyCode=keyCode;
			if (ga == ScreenCanvas.FIRE)
				_showPrompt = true;
		}
	}

	public final void tick() {
		canvas.requestRepaint();
		if (_finished) game.EndTitle();

	}

}
