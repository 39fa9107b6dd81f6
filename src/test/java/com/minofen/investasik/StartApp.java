package com.minofen.investasik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric (see README): boots the Application as Android does and
 * prints what it holds. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        InviseeApplication app = (InviseeApplication) RuntimeEnvironment.getApplication();
        System.out.println("Started " + app.getClass().getName()
                + ", data manager " + app.getDataManager().getClass().getSimpleName()
                + ", API at " + System.getProperty("api.base.url", "https://core.example/"));
    }
}
