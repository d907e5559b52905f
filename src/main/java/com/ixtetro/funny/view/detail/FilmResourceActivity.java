/*
 * Lists the resources of one film, which arrives as JSON under intent_param_film and is parsed
 * into a FilmDetail. onCreate binds the views, sets the title to the film's name, and installs a
 * vertical list with dividers backed by FilmResourceAdapter. The activity passes itself to that
 * adapter as its DetailMarkerTwo. When the resource list is null or empty, the empty-state layout
 * is shown instead of the list and its add button. Button clicks are routed through onViewClicked.
 */
package com.ixtetro.funny.view.detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtetro.funny.model.FilmDetail;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

public class FilmResourceActivity extends AppCompatActivity implements DetailMarkerTwo {
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.no_resource_layout)
    LinearLayout noResourceLayout;

    @BindView(R.id.no_resource_add_btn)
    Button noResourceAddBtn;
    @BindView(R.id.add_btn)
    Button addBtn;
    LinearLayoutManager layoutManager;
    FilmResourceAdapter adapter;
    FilmDetail filmDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427362);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, 2131034527));
        String resourceStr = getIntent().getStringExtra("intent_param_film");

        if (resourceStr != null) {
            // fastjson fills a FilmDetail from the JSON fields of the extra.
            filmDetail = JSON.parseObject(resourceStr, FilmDetail.class);
        }
        titleView.setText(filmDetail.getName());
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration divider = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this,2131034476))
                .sizeResId(2131099809)
              .build();
        recycler.addItemDecoration(divider);
        // The adapter is set even when the list is empty; the visibility switch below decides
        // whether the list or the empty layout is shown.
        adapter = new FilmResourceAdapter(filmDetail.getResource(), this);
        recycler.setAdapter(adapter);
        // Exactly one of two states is visible. For example, an empty or null list shows
        // noResourceLayout with its own add button, while a list of three resources shows the
        // recycler together with addBtn.
        if (filmDetail.getResource() == null || filmDetail.getResource().size() == 0) {
            noResourceLayout.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            addBtn.setVisibility(View.GONE);
        } else {
            noResourceLayout.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.VISIBLE);
        }


    }

    public void addResource() {

    }


    @OnClick({R.id.iv_back, R.id.add_btn, R.id.no_resource_add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_no_resource_add:
            case R.id.btn_add:
               addResource();
                break;
        }
    }


}
