/*
 * Click callback bound to one MissionPackViewModel and one SelectionItem, where the mode decides
 * whether a click only selects the item or also toggles it.
 */
package app.downloads.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import viewmodel.MissionPackViewModel;

import selection.SelectionItem;

import asset.AssetType;

public final class ZensaLiaClickAction implements Function0 {
    public final int mode;
    public final MissionPackViewModel viewModel;
    public final SelectionItem item;

    public ZensaLiaClickAction(final MissionPackViewModel viewModel, final SelectionItem item, final int mode) {
        super();
        this.mode = mode;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Mode 0 first calls selectId, then calls toggleItem with the item's type, id, name and
        // current selected flag; every other mode stops after selectId.
        switch (this.mode) {
            case 0: {
                final SelectionItem onClick = this.item;
                final String id = onClick.id;
                this.viewModel.selectId(id);
                final AssetType type = onClick.type;
                final boolean selected = onClick.selected;
                this.viewModel.toggleItem(type, onClick.id, onClick.name, selected);
                return Unit.INSTANCE;
            }
            default: {
                final String id = this.item.id;
                this.viewModel.selectId(id);
                return Unit.INSTANCE;
            }
        }
    }
}
