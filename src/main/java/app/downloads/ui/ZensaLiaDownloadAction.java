/*
 * Callback that applies one download operation from MissionPackViewModel to a single
 * DownloadableItem and then clears a boolean MutableState passed in by the caller. The mode picks
 * the operation: toggle, cancel or delete.
 */
package app.downloads.ui;

import viewmodel.MissionPackViewModel;

import download.DownloadableItem;

import asset.AssetType;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ZensaLiaDownloadAction implements Function0 {
    public final int mode;
    public final MissionPackViewModel viewModel;
    public final DownloadableItem item;
    /**
     * Every branch writes false here only after the view-model call returns, so a call that throws
     * leaves this state unchanged.
     */
    public final MutableState bSpinnerState;

    public ZensaLiaDownloadAction(final MissionPackViewModel viewModel,
                                   final DownloadableItem item, final MutableState bSpinnerState, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.item = item;
        this.bSpinnerState = bSpinnerState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                final DownloadableItem item = this.item;
                final String id = item.getId();
                final String name = item.getName();
                final AssetType type = item.getType();

                // Mode 0 passes a fixed false as the last toggleItem argument, together with the
                // item's id, name and type read above.
                this.viewModel.toggleItem(type, id, name, false);
                this.bSpinnerState.setValue(false);
                return Unit.INSTANCE;
            }
            case 1: {
                final String id = this.item.getId();
                this.viewModel.cancelDownload(id);
                this.bSpinnerState.setValue(false);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 or 1 deletes, so mode 2 and an unexpected value such as 7 both
            // remove the download by id and type.
            default: {
                final DownloadableItem item = this.item;
                final String id = item.getId();
                final AssetType type = item.getType();
                this.viewModel.deleteDownload(id, type);
                this.bSpinnerState.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
