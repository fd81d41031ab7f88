/*
 * Checks Opening with Korean stored. The video points at the raw video resource. Until it has
 * played through once, the hint stays hidden and taps do nothing. Completion saves a flag in the
 * "opening" preferences and opens the menu; later visits show the hint and let a tap skip to the
 * menu.
 */
package com.renvato.real.gol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class OpeningTest {

    @Test
    public void elVideoSoloSePuedeSaltarTrasVerloEntero() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("idioma", Context.MODE_PRIVATE).edit().putString("idiomaSiglas", "ko").commit();
        // One intent serves both visits, so any difference between them comes only from the saved
        // flag.
        Intent abrir = new Intent(app, Opening.class);

        // Primera vez: el video suena, la pista está oculta y un toque no hace nada
        Opening primera = Robolectric.buildActivity(Opening.class, abrir).setup().get();
        VideoView video = primera.findViewById(R.id.videoOpening);
        ShadowVideoView sombra = shadowOf(video);
        // The expected URI is the package name followed by the raw resource id.
        assertEquals("android.resource://com.renvato.real.gol/" + R.raw.video, sombra.getVideoURIString());
        // read() returns -1 only at end of stream, so a byte at least 0 shows the packaged video
        // is not empty.
        assertTrue(app.getResources().openRawResource(R.raw.video).read() >= 0);
        assertEquals(ShadowVideoView.START, sombra.getCurrentVideoState());
        TextView pista = primera.findViewById(R.id.opening_text);
        assertEquals(app.getString(R.string.texto_video_coreano), pista.getText().toString());
        assertEquals(View.INVISIBLE, pista.getVisibility());
        ((View) video.getParent()).performClick();
        // The tap goes to the video's parent view; on a first visit it must start nothing.
        assertNull(shadowOf(primera).getNextStartedActivity());
        assertFalse(primera.isFinishing());

        // Al acabar el video se guarda que se ha visto y se abre el menú
        sombra.getOnCompletionListener().onCompletion(null);
        assertTrue(app.getSharedPreferences("opening", Context.MODE_PRIVATE).getBoolean("estado", false));
        assertEquals(Menu.class.getName(), shadowOf(primera).getNextStartedActivity().getComponent().getClassName());
        assertTrue(primera.isFinishing());

        // Las veces siguientes la pista se ve y un toque salta al menú
        Opening segunda = Robolectric.buildActivity(Opening.class, abrir).setup().get();
        // This new instance reads the saved flag, so the hint is visible from the start.
        assertEquals(View.VISIBLE, segunda.findViewById(R.id.opening_text).getVisibility());
        ((View) segunda.findViewById(R.id.videoOpening).getParent()).performClick();
        assertEquals(Menu.class.getName(), shadowOf(segunda).getNextStartedActivity().getComponent().getClassName());
        assertTrue(segunda.isFinishing());
    }
}
