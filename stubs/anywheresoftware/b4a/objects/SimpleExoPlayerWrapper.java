// Stand-in for the ExoPlayer library's SimpleExoPlayerWrapper, a device here: it plays nothing aloud. It reads each
// Ogg Vorbis file's duration, keeps the position on the clock while playing, and raises <event>_Ready, _Complete and
// _Error(message) as the player would, and tells its listeners when playing starts or stops. It opens files only;
// a network stream can't be opened here.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import com.google.android.exoplayer2.Player;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class SimpleExoPlayerWrapper implements Player {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Player.EventListener> listeners = new ArrayList<>();
	private BA ba;
	private String event;
	private long duration, position, startedAt;
	private boolean playing;
	private final Runnable end = () -> {
		position = duration;
		setPlaying(false, 4);
		ba.raiseEvent2(this, false, event + "_complete", false);
	};

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		event = eventName;
		duration = position = 0;
	}
	public Object getObject() {
		return this;
	}
	@Override
	public void addListener(Player.EventListener listener) {
		listeners.add(listener);
	}
	public Object CreateFileSource(String dir, String fileName) {
		return new String[] {dir, fileName};
	}
	public Object CreateUriSource(String uri) {
		return new String[] {null, uri};
	}
	// Asynchronous, as on a device: _Ready or _Error comes from the main looper.
	public void Prepare(Object source) {
		String[] s = (String[]) source;
		handler.removeCallbacksAndMessages(null);
		setPlaying(false, 2);
		handler.post(() -> {
			try {
				if (s[0] == null)
					throw new IOException("Source error: cannot open " + s[1]);
				try (InputStream in = File.OpenInput(s[0], s[1])) {
					duration = oggDuration(in.readAllBytes());
				}
				position = 0;
				ba.raiseEvent2(this, false, event + "_ready", false);
			} catch (IOException e) {
				ba.raiseEvent2(this, false, event + "_error", false, e.getMessage());
			}
		});
	}
	// The sample rate from the Vorbis identification header, the length in samples from the last page's granule position.
	private static long oggDuration(byte[] b) throws IOException {
		String s = new String(b, StandardCharsets.ISO_8859_1);
		int id = s.indexOf("\1vorbis"), last = s.lastIndexOf("OggS");
		if (id < 0 || last < 0)
			throw new IOException("Source error: not an Ogg Vorbis file");
		ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
		return bb.getLong(last + 6) * 1000 / bb.getInt(id + 12);
	}
	public void Play() {
		if (!playing) {
			startedAt = SystemClock.uptimeMillis();
			setPlaying(true, 3);
			handler.postDelayed(end, duration - position);
		}
	}
	public void Pause() {
		position = getPosition();
		handler.removeCallbacks(end);
		setPlaying(false, 3);
	}
	public void Release() {
		Pause();
		handler.removeCallbacksAndMessages(null);
		listeners.clear();
	}
	/**
	 * Listeners hear only a change of the playing flag. Prepare while stopped and the file
	 * becoming ready are never reported. ExoPlayer calls onPlayerStateChanged whenever either
	 * play-when-ready or the playback state changes.
	 */
	private void setPlaying(boolean p, int state) {
		if (p != playing) {
			playing = p;
			for (Player.EventListener l : listeners)
				l.onPlayerStateChanged(p, state);
		}
	}
	public long getPosition() {
		return playing ? Math.min(duration, position + SystemClock.uptimeMillis() - startedAt) : position;
	}
	public void setPosition(long ms) {
		position = Math.min(ms, duration);
		startedAt = SystemClock.uptimeMillis();
		if (playing) {
			handler.removeCallbacks(end);
			handler.postDelayed(end, duration - position);
		}
	}
	public long getDuration() {
		return duration;
	}
}
