/*
 * Callbacks through which Socket hands socket events to its owner: context changes, reconnects,
 * interactive events and like or dislike changes.
 */
package com.ralvirix.mitelefe.socket;

import com.ralvirix.mitelefe.socket.model.LikesEvent;

public interface ISocketListener {

    void onChangeContext(String args);

    /**
     * Socket always passes the constant now here, never data from the reconnect event.
     */
    void onSocketReconnect(String timestamp);

    void onEventReceive(String data);

    void onLikeChange(LikesEvent data);
}
