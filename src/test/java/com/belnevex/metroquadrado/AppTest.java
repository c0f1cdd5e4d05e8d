package com.belnevex.metroquadrado;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the host does, through the launcher activity that the manifest names, and
 * leaves it after each test as a user backing out does. The app's static state outlives the
 * activity, as it does in one process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private ActivityController<? extends ActivityPrincipal> controller;

    /** The shared copies start empty, as in a new process. */
    ActivityPrincipal start() throws ClassNotFoundException {
        Variaveis.altura = null;
        Variaveis.largura = null;
        Variaveis.preco = null;
        Variaveis.titulo = null;
        Variaveis.observacao = null;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends ActivityPrincipal> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(ActivityPrincipal.class);
        controller = Robolectric.buildActivity(launcher, launch).setup();
        return controller.get();
    }

    /** Types into a field of the started activity. */
    void type(int id, String text) {
        ((EditText) controller.get().findViewById(id)).setText(text);
    }

    @After
    public void leave() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }
}
