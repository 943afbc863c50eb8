/*
 * Holds one shared Initializer whose initSdk builds an InitConfig with option 1 and default-built
 * settings and applies it; initialize() is a static shortcut to it.
 */
package com.fenvaro.equalizer11;

import unnamed.InitConfig;
import unnamed.InitOption;
import unnamed.InitSettings;

public abstract class AppInitHelper {

    /**
     * Single shared Initializer.
     */
    public static final Initializer initializer = new Initializer();

    /**
     * Same as initializer.initSdk(), for callers without the instance.
     */
    public static void initialize() {
        initializer.initSdk();
    }


    public static final class Initializer {
        /**
         * Synchronized on the shared instance, so concurrent callers apply the configuration one
         * at a time.
         */
        public final synchronized void initSdk() {
            InitConfig.Companion.newBuilder()
                    .setOption(new InitOption(1))
                    .setSettings(InitSettings.Companion.builder().build())
                    .apply();
        }

        public Initializer() {
        }
    }
}
