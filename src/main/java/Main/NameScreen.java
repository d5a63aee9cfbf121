/*
 * Lets the player type a name of up to ten characters with multi-tap digit keys. Fire then goes on
 * to game.mn_gender, and back returns to game.menu. A name left from before is shown in green and
 * kept until the first other key, which clears it. While editing, paint() rebuilds game.victimname
 * from mName and adds a cursor.
 */
package Main;

import javax.microedition.lcdui.Graphics;

public class NameScreen extends GameScreen {
	private Game game;
	private int lastnumber, namelength;
	private long _lastKeyPress;
	private char mName[];
	boolean _fKeepOldName;

	public NameScreen(Game g, ScreenCanvas i) {
		super(i);
		game = g;
		namelength=0;
		mName=new char[10];
	}

	public final void enter() {
		game.curseentered=false;
		_fKeepOldName=!game.victimname.equals("");
		canvas.setCommands(20,19);

	}


	public final void paint(Graphics g) {
		game.DrawBackground(g, false, 0, 0);
		g.drawImage(game.nametag,4,98,g.LEFT|g.TOP);
		g.setFont(GameCanvas.secondaryFont);
		int i;
		for (i=0; i<2;i++)
		{
			Strings.drawOutlined(g, Strings.table[6+i], 64 , 10+15*i, 0x00FFFF00,0x00FF0000,g.HCENTER|g.TOP);					
		}
		if (_fKeepOldName)
		{
			g.setColor(0,255,0);
			g.drawString(game.victimname, 19, 100, Graphics.LEFT | Graphics.TOP);
		}
			else
		{
			game.victimname = new String(mName, 0, namelength);
			g.drawString(game.victimname+"_", 19, 100, Graphics.LEFT | Graphics.TOP);
		}
	}


	public final void keyReleased(int keyCode) {
			_lastKeyPress = System.currentTimeMillis();

	}

	public final void keyPressed(int keyCode) {
		int ga = canvas.getGameAction(keyCode);
		// key code sent by the back command
		if (keyCode == 2069 )
		{
			canvas.show(game.menu);
			return;
		}
		// 18193 is the key code sent by the first soft command
		if (ga== ScreenCanvas.FIRE && (keyCode!= 18193) && !((keyCode>=48)&&(keyCode<=57)))
		{
			// A kept old name stays as it is. Otherwise the typed characters become the name.
			if (!_fKeepOldName) game.victimname = new String(mName, 0, namelength);
			canvas.show(game.mn_gender);
			return;
		}
		if (_fKeepOldName)
		{
			_fKeepOldName=false;
			namelength=0;
		}
		
		// multi-tap: a repeated digit only cycles letters within this delay
		if (System.currentTimeMillis()-_lastKeyPress>800)
			lastnumber=-1;
		if ((keyCode >= '0') && (keyCode <= '9')) {
			int num = keyCode - '0';
			if ((num == lastnumber) && (namelength > 0)
					&& (mName[namelength - 1] >= 'A'))
			{
				// Moves the last letter to the next one on the same key, wrapping around. For
				// example, 'A' becomes 'B', and 'C' on key 2 becomes 'A' again.
				mName[namelength - 1] = "BCAEFDHIGKLJNOMQRSPUVTXYZW".charAt(mName[namelength - 1] - 'A');
			} else {
				// When the name already holds ten characters, the digit is ignored and lastnumber
				// becomes -1.
				if (namelength < 10) {
					// Digits 0 and 1 add a space, 2 adds 'A' and 9 adds 'W'. A space is below 'A',
					// so pressing 0 again adds another space instead of cycling.
					mName[namelength++] = "  ADGJMPTW".charAt(num);
				} else
					num = -1;
			}
			lastnumber = num;
		} else {
			// The first soft command or left deletes the last character.
			if (((keyCode == 18193) || (ga == ScreenCanvas.LEFT))
					&& (namelength != 0)) {
				mName[--namelength] = 0;
			}

			lastnumber = -1;
		}
		canvas.requestRepaint();
		_lastKeyPress = System.currentTimeMillis();

	}

}
