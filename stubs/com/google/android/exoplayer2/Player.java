// Stand-in for ExoPlayer's Player interface: the state listener that the page registers on the player.
package com.google.android.exoplayer2;

public interface Player {
	interface EventListener {
		void onPlayerStateChanged(boolean playWhenReady, int playbackState);
	}

	void addListener(EventListener listener);
}
