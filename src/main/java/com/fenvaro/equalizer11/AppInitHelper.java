package com.fenvaro.equalizer11;

import unnamed.ConstructorMarker;
import unnamed.InitConfig;
import unnamed.InitOption;
import unnamed.InitSettings;

public abstract class AppInitHelper {

    /**
     * Single shared Initializer; the marker constructor only delegates to the no-arg one.
     */
    public static final Initializer initializer = new Initializer(null);


    public static final class Initializer {
        public Initializer(ConstructorMarker marker) {
            this();
        }

        /**
         * Synchronized so concurrent calls run one after another.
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
