package com.zalrovik.notes.ui.Activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of BaseActivity. Its component is the application's one component. A subclass with its own
 * Hilt_X base overrides inject(), so the listener below injects it through its own injector and
 * BaseActivity_GeneratedInjector is used only by activities that extend BaseActivity directly.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Set before injecting, so a second call to inject does nothing.
     */
    private boolean injected = false;

    Hilt_BaseActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so fields are injected before onCreate logic uses them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // The application must implement GeneratedComponentManagerHolder, or this cast throws.
        return ((GeneratedComponentManagerHolder) getApplication()).componentManager();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected void inject() {
        if (injected) {
            return;
        }
        injected = true;
        // The cast requires the component to implement BaseActivity_GeneratedInjector.
        BaseActivity_GeneratedInjector injector = ((BaseActivity_GeneratedInjector) generatedComponent());
        injector.injectBaseActivity((BaseActivity) UnsafeCasts.unsafeCast(this));
    }
}
