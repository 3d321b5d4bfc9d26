/*
 * Shows a fixed list of PhysicalHomeHeaderInfoEntity.SubjectInfoVoBean items, taken from the
 * fragment arguments, in a vertical RecyclerView through SubjectAdapter. newInstance packs the
 * list, the tab index and algoId into a Bundle, and onCreate unpacks them. onCreateView inflates
 * and binds the view once, then hands the data to the adapter. Later onCreateView calls return
 * that same cached view.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.udesk.widget.UdeskRecycleView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SubjectAdapter;
import com.draletia.vvic.entity.PhysicalHomeHeaderInfoEntity;

import java.io.Serializable;
import java.util.List;

public class SubjectFragment extends Fragment {

    private static String KEY_SUBJECT_LIST = "subjectList";
    private static String KEY_SUBJECT_TAB_INDEX = "subjectTabIndex";
    private static String KEY_ALGO_ID = "algoId";
    private View rootView;

    @Bind(R.id.rv_subject)
    UdeskRecycleView mSubjectRv;

    private Context context;
    private List<PhysicalHomeHeaderInfoEntity.SubjectInfoVoBean> subjectList;
    private String algoId;
    private int tabIndex;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SubjectFragment.
     */
    public static SubjectFragment newInstance(List<PhysicalHomeHeaderInfoEntity.SubjectInfoVoBean> subjectList, int tabIndex, String algoId) {
        SubjectFragment fragment = new SubjectFragment();
        Bundle args = new Bundle();
        // The cast needs a Serializable List implementation such as ArrayList; any other list
        // throws ClassCastException here.
        args.putSerializable(KEY_SUBJECT_LIST, (Serializable) subjectList);
        args.putInt(KEY_SUBJECT_TAB_INDEX, tabIndex);
        args.putString(KEY_ALGO_ID, algoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        final Bundle args = getArguments();
        if (args != null) {
            // This is an unchecked cast back to the list type. Missing arguments leave subjectList
            // and algoId null and tabIndex 0.
            subjectList = (List<PhysicalHomeHeaderInfoEntity.SubjectInfoVoBean>) args.getSerializable(KEY_SUBJECT_LIST);
            algoId = args.getString(KEY_ALGO_ID);
            tabIndex = args.getInt(KEY_SUBJECT_TAB_INDEX);
        }
    }

    @Nullable
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A cached root view is detached from its previous parent and returned as it is, so
        // initData runs only once.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.subject_list_fragment, null);
            ButterKnife.bind(this, rootView);
            initData();
        }
        return rootView;
    }

    private void initData() {
        // A null or empty list sets neither a layout manager nor an adapter, which leaves the
        // RecyclerView blank.
        if (EmptyCheckUtils.isListNotEmpty(subjectList)) {
            mSubjectRv.setLayoutManager(new LinearLayoutManager(context));
            mSubjectRv.setAdapter(new SubjectAdapter(context, subjectList, tabIndex, algoId));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
