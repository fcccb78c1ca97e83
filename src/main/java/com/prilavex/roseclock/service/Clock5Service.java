package com.prilavex.roseclock.service;

import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;

import kotlin.jvm.internal.Intrinsics;

import events.SettingsChangedEvent;

import org.greenrobot.eventbus.Subscribe;

import app.clock3.GestureHandler;

import repository.CommonRepository;

import wallpaper.Clock5Engine;
import app.clock.render.HiltWallpaperService;

/**
 * commonRepository and gestureHandler are set from outside; nothing here assigns them.
 */
public final class Clock5Service extends HiltWallpaperService {

    public CommonRepository commonRepository;
    public GestureHandler gestureHandler;

    /**
     * Starts at -1; each configuration change and settings event moves it on. Every engine keeps
     * the value it last drew its dial with and redraws the dial when this differs.
     */
    public int cachedState = -1;

    public Clock5Service() {
        super(7);
    }

    @Override // android.service.wallpaper.WallpaperService, android.app.Service
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNull(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        this.cachedState++;
    }

    @Subscribe
    public final void onSettingUpdateEvent(SettingsChangedEvent changeEvent) {
        Intrinsics.checkNotNull(changeEvent, "changeEvent");
        this.cachedState++;
    }

    /**
     * Each call builds a separate engine tied to this service.
     */
    @Override // android.service.wallpaper.WallpaperService
    public final WallpaperService.Engine onCreateEngine() {
        return new Clock5Engine(this);
    }

    /**
     * Throws rather than returning null when commonRepository is unset.
     */
    public final CommonRepository getCommonRepository() {
        CommonRepository repository = this.commonRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
            throw null;
        }
        return repository;
    }
}
