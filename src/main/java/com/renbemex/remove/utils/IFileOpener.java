package com.renbemex.remove.utils;

import android.app.Activity;

import java.io.File;

import app.media.ICoreService;

/**
 * Opens a finished file for the user: saves it to the gallery through the core service.
 */
public interface IFileOpener {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }

        /** Bit 4 of mask leaves finishThis at its default, true: the screen closes once saved. */
        public void openFile(ICoreService coreService, Activity activity, File file, boolean finishThis, int mask, Object marker) {
            coreService.saveFileToSdCard(activity, file, (mask & 4) != 0 || finishThis);
        }
    }
}
