/*
 * Keeps an indicator gallery in step with a selection widget by forwarding each selected position
 * to its setPage.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private IndicatorGalleryLayout spinnerHandler;

    public SpinnerSelectionListener(ModulePageLayout layout, IndicatorGalleryLayout i_spinnerHandler) {
        this.spinnerHandler = i_spinnerHandler;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.spinnerHandler.setPage(position);
    }

    /**
     * Clearing the selection leaves the current page unchanged.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
