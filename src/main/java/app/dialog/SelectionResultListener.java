/*
 * Row handler for PrefectureDialogFragment that turns the tapped PrefectureInfo into a two-entry
 * bundle. The bundle holds the prefecture under PREFECTURE_KEY and its name under NAME_KEY. It is
 * handed to FragmentResults.setFragmentResult under PrefectureDialogFragment.TAG, and then the
 * dialog is dismissed.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.listing4.Prefecture;
import app.listing4.PrefectureInfo;
import bundles.BundleUtils;
import kotlin.Pair;
import kotlin.TuplesKt;
import results.FragmentResults;

public final class SelectionResultListener implements AdapterView.OnItemClickListener {
    public final PrefectureDialogFragment owner;

    public SelectionResultListener(PrefectureDialogFragment prefectureDialogFragment) {
        owner = prefectureDialogFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        PrefectureDialogFragment prefectureDialogFragment = owner;
        ArrayAdapter<PrefectureInfo> arrayAdapter = prefectureDialogFragment.adapter;
        PrefectureInfo prefectureInfo = null;
        if (arrayAdapter != null) {
            prefectureInfo = arrayAdapter.getItem(position);
        }
        // If the adapter is missing or the row is null, both pairs carry null, so a result is
        // still sent with null values under both keys.
        Prefecture prefecture = prefectureInfo != null ? prefectureInfo.prefecture : null;
        // The array size matches the two keys filled below; adding a key means enlarging it.
        Pair[] pairArr = new Pair[2];
        pairArr[0] = TuplesKt.to(PrefectureDialogFragment.PREFECTURE_KEY, prefecture);
        String prefectureName = null;
        if(prefectureInfo != null) {
            prefectureName = prefectureInfo.name;
        }
        pairArr[1] = TuplesKt.to(PrefectureDialogFragment.NAME_KEY, prefectureName);
        Bundle bundleOf = BundleUtils.bundleOf(pairArr);

        // The result is set while the fragment is still attached, before the dialog closes.
        // Closing with dismissAllowingStateLoss avoids an exception after state has been saved.
        FragmentResults.setFragmentResult(prefectureDialogFragment, PrefectureDialogFragment.TAG, bundleOf);
        prefectureDialogFragment.dismissAllowingStateLoss();
    }
}
