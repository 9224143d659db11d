/*
 * The player view plus a hook that starts a resolved radio.
 */
package radio.player.presenter;

import com.velrevex.common.bean.Radio;

import app.ui.mvp.MessageCallback;

public interface PlayerController extends MessageCallback, PlayerView {

    void playRadio(Radio radio, int index);

}
