package com.fenvaro.equalizer11;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.InitConfig;
import unnamed.InitOption;
import unnamed.InitSettings;

public abstract class AppInitHelper {

    /**
     * Single shared Initializer; the marker constructor only delegates to the no-arg one.
     */
    public static final Initializer initializer = new Initializer(null);

    /**
     * Same as initializer.initSdk(), for callers without the instance.
     */
    public static void initialize() {
        initializer.initSdk();
    }


    public static final class Initializer {
        public Initializer(DefaultConstructorMarker marker) {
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
