/*
 * Pages through the help text read from /helptext.txt. The constructor loads up to _introtextsize
 * bytes into a MessageBox and records its page count. Left or up and right or down step through
 * the pages with wrap-around, while fire or either soft command returns to game.menu. paint()
 * draws the title image and the current page in a box, and sets the soft labels to
 * Strings.table[19] and a page counter such as 2/5.
 */
package Main;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public class HelpScreen extends GameScreen {
	static final int _introtextsize = 2000; //must be large enough to hold the whole help text
	int introntracker;
	private Game game;
	/**
	 * These fields are static, so every instance shares the current page and the count. The
	 * constructor resets both.
	 */
	private static int currentTextblock = 0;
	private static int maxTextblocks = 0;
	private static boolean leftright_lock=false;
	private MessageBox mb;


	public HelpScreen(Game g,ScreenCanvas i) {
		super(i);
		game = g;
		InputStream istrm = getClass().getResourceAsStream("/helptext.txt");
		byte[] data=new byte[_introtextsize];
		try {
			// Reads until the file ends or the buffer is full; the count is the string length below.
			int n;
			while (introntracker < _introtextsize
					&& (n = istrm.read(data, introntracker, _introtextsize - introntracker)) > 0)
				introntracker += n;
			istrm.close();
		} catch (IOException e) {
			introntracker=0;
		}
		String str=new String(data,0,introntracker);
		
		mb = new MessageBox(str, 120, 107,13, GameCanvas.primaryFont);		
		maxTextblocks = mb.pageCount();
		currentTextblock = 0;

	}

	private void drawHelp(Graphics g) {

		int localhy = 108;
		int localy = 6;
		int localx = 2;
		GameCanvas.drawBox(g, localx, localy, 128 - 2 * localx, localhy, 0, 0x00FFFFFF);
		mb.drawPage(g, localx + 3, localy + 3, currentTextblock);
		canvas.setCommands(19, ((currentTextblock + 1) + "/" + maxTextblocks));

	}

	public final void keyPressed(int keyCode) {
		int ga = canvas.getGameAction(keyCode);
		// Keys are ignored until the next paint() clears the lock, so each page turn is drawn
		// before the next one is taken.
		if (leftright_lock)
			return;

		// 18193 and 2069 are the key codes sent by the two soft commands
		if (keyCode == 18193 || keyCode == 2069)
			ga = ScreenCanvas.FIRE;
		switch (ga) {
		case ScreenCanvas.LEFT:
		case ScreenCanvas.UP:
			currentTextblock--;
			if (currentTextblock < 0) {
				// Wraps to the last page. With 3 pages, going back from page 0 gives page 2.
				currentTextblock = maxTextblocks - 1;
			}
			leftright_lock=true;
			canvas.requestRepaint();
			break;
		case ScreenCanvas.RIGHT:
		case ScreenCanvas.DOWN:
			currentTextblock++;
			if (currentTextblock >= maxTextblocks) {
				currentTextblock = 0;
			}
			leftright_lock=true;
			canvas.requestRepaint();
			break;
		case ScreenCanvas.FIRE:
			canvas.show(game.menu);
			break;
		}

	}

	public final void paint(Graphics g) {
		g.drawImage(game.title, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(GameCanvas.primaryFont);

		drawHelp(g);
		leftright_lock = false;

	}

}
