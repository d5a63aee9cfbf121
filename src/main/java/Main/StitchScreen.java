/*
 * Moves a hand cursor over a 128x128 picture and places up to three needles where the byte map
 * from /hot.bin is positive. enter() loads the hand and the map and resets the position and the
 * needles. keyPressed() records the held direction, which tick() applies on each tick. On fire, it
 * reads the map at the cursor. Each needle stores its map value in game.needles and sets a bit in
 * _stage, which paint() passes to DrawBackground, and the third needle leads to game.mn_death.
 */
package Main;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class StitchScreen extends GameScreen {
	private Game game;

	private Image _hand;
	private byte _backFrame[];
	private int _lastKey;
	private int _keyReps;
	private int _posX;
	private int _posY;
	private int _stage;
	private int _needle;

	public StitchScreen(Game g, ScreenCanvas i) {
		super(i);
		game = g;
	}

	public final void enter() {
		try {
			_hand = Image.createImage("/hand.png");
			_backFrame = new byte[128 * 128];
			InputStream istrm = getClass()
					.getResourceAsStream("/hot.bin");
			if (istrm != null) {
				for (int i = 0; i < _backFrame.length; i++) {
					// At the end of the stream read() returns -1, so a short file leaves the
					// remaining cells at -1, where no needle can be placed.
					_backFrame[i] = (byte) istrm.read();
				}
				istrm.close();
			}
		} catch (IOException ioe) {

		}
		_posX = 64;
		_posY = 64;
		_needle = 0;
		_stage = 0;
		canvas.setCommands(21,19);

	}

	public final void leave() {
		_hand = null;
		_backFrame = null;
	}

	public final void keyPressed(int keyCode) {
		int ga = canvas.getGameAction(keyCode);
		// key code sent by the first soft command: remove the last needle
		if (keyCode == 18193) {
			if (_needle > 0) {
				_needle--;
				// Clears the bit of the removed needle. With two needles placed, _needle drops to
				// 1 and bit 1 (value 2) is cleared.
				_stage = _stage & (~(1 << _needle));
			}
		} else {
			// key code sent by the back command
			if (keyCode == 2069){ 
				canvas.showAfterGc(game.mn_clothes);
				return;
			}
			if (ga == ScreenCanvas.FIRE) {
				if ((_posX >= 0) && (_posY >= 0)) {
					// tick() keeps _posX and _posY in 0..127, so the index stays within 0..16383.
					byte c = _backFrame[_posX + _posY * 128];
					if (c > 0) {
						_stage |= 1 << _needle;
						game.needles[_needle] = c;
						_needle++;
					}
				}
				if (_needle == 3) { // success!
					canvas.showAfterGc(game.mn_death);
				}
				return;
			} else {
				_lastKey = ga;
				_keyReps = 0;
			}
		}
	}

	public final void keyReleased(int keyCode) {
		// Releasing a key stops movement in tick().
		_lastKey = -1;

	}

	public final void tick() {
		int delta = 1;
		// Movement speeds up from 1 to 2 pixels per tick from the seventh tick after a direction
		// key is pressed.
		if ((_keyReps++) > 5)
			delta++;
		switch (_lastKey) {
		case ScreenCanvas.UP:
			if (_posY >= delta)
				_posY -= delta;
			break;
		case ScreenCanvas.DOWN:
			if (_posY < 128 - delta)
				_posY += delta;
			break;
		case ScreenCanvas.LEFT:
			if (_posX >= delta)
				_posX -= delta;
			break;
		case ScreenCanvas.RIGHT:
			if (_posX < 128 - delta)
				_posX += delta;
			break;
		}
	}

	public final void paint(Graphics g) {
		game.DrawBackground(g, true, 7 ,_stage);

		g.drawImage(_hand, _posX, _posY, Graphics.BOTTOM | Graphics.LEFT);

		
		g.setColor(255, 255, 255);
	}

}
