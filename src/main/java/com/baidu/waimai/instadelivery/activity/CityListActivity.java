/*
 * Shows a city list sorted by pinyin initial, with a side letter bar, a text filter and an
 * optional preselected city id passed by intent. onCreate inflates the content, finds the views,
 * creates the parser and comparator, and then calls loadCities, which requests the list through a
 * callback given this activity. setCities turns server cities into sort models and fills the
 * cities field. filterData and the SectionIndexer methods read that field, so they have nothing to
 * work on until it is set.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.AddressCityList;
import com.baidu.waimai.instadelivery.sortlistview.CharacterParser;
import com.baidu.waimai.instadelivery.sortlistview.SideBar;
import com.baidu.waimai.instadelivery.sortlistview.SortModel;
import com.baidu.waimai.instadelivery.sortlistview.SortModelAdapter;
import com.baidu.waimai.instadelivery.sortlistview.SortModelComparator;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Callback;

public class CityListActivity extends BaseTitleActivity implements SectionIndexer {

    private SideBar sideBar;
    private TextView letterDialog;
    private QuickDelEditView filterEdit;
    ListView cityListView;
    LinearLayout titleLayout;
    TextView catalogView;
    TextView noFriendsView;

    /**
     * Intent extra key for the id of the city to mark as selected.
     */
    public static String EXTRA_CITY_ID = "cityId";

    /**
     * 汉字转换成拼音的类
     */
    CharacterParser characterParser;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    SortModelComparator pinyinComparator;
    @Bind(R.id.tv_tips)
    TextView mTvTips;

    List<SortModel> cities;
    SortModelAdapter adapter;
    String selectedCityId;
    int selectedIndex = -1;

    /**
     * 按名称或拼音前缀过滤城市列表
     */
    void filterData(String filterStr) {
        // Does nothing until cities is loaded and non-empty.
        if (cities != null && cities.size() > 0) {
            List<SortModel> filterList = new ArrayList<>();
            if (TextUtils.isEmpty(filterStr)) {
                // An empty filter shows the full list. filterList then refers to cities itself, so
                // the sort below reorders cities in place.
                filterList = cities;
                noFriendsView.setVisibility(View.GONE);
            } else {
                filterList.clear();
                for (SortModel sortModel : cities) {
                    String name = sortModel.getName();
                    // A city is kept when the filter appears anywhere in its name or starts its
                    // pinyin; startsWith is case sensitive, so the filter must match the case the
                    // parser produces.
                    if (name.indexOf(filterStr) == -1 && !characterParser.toPinyin(name).startsWith(filterStr)) {
                        continue;
                    }
                    filterList.add(sortModel);
                }
            }
            Collections.sort(filterList, pinyinComparator);
            adapter.setModels(filterList);
            // The no-results view is shown only when nothing matched.
            if (filterList.size() == 0) {
                noFriendsView.setVisibility(View.VISIBLE);
            } else {
                noFriendsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 将服务端返回的城市转换为按拼音首字母排序的列表并显示
     */
    void setCities(List<AddressCityList.City> cityList) {
        List<SortModel> sortList = new ArrayList<>();
        if (cityList.size() >= 0) {
            for (int i = 0; i < cityList.size(); i++) {
                SortModel sortModel = new SortModel();
                // Entries missing a name or an id are skipped.
                if (TextUtils.isEmpty(cityList.get(i).getName())
                        || TextUtils.isEmpty(cityList.get(i).getId())) {
                    continue;
                }
                sortModel.setName(cityList.get(i).getName());
                sortModel.setId(cityList.get(i).getId());
                // Takes the first character of the pinyin and uppercases it; A to Z becomes the
                // sort letter, and anything else, such as a digit, is filed under #.
                String firstLetter = characterParser.toPinyin(cityList.get(i).getName()).substring(0, 1).toUpperCase();
                if (firstLetter.matches("[A-Z]")) {
                    sortModel.setSortLetter(firstLetter.toUpperCase());
                } else {
                    sortModel.setSortLetter("#");
                }
                sortList.add(sortModel);
            }
        } else {
            sortList = null;
        }
        cities = sortList;
        // The same sorted list goes to the adapter, and the preselected id is applied before the
        // adapter is attached.
        Collections.sort(cities, pinyinComparator);
        adapter = new SortModelAdapter(this, cities);
        adapter.setSelectedId(selectedCityId);
        adapter.setOnItemClickListener(new CityItemClickListener(this));
        cityListView.setAdapter(adapter);
        cityListView.setOnScrollListener(new CityListScrollListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_city_list);
        mTvTips.setVisibility(View.VISIBLE);
        // The retry button on the shared empty view gets a listener that receives this activity.
        setRetryListener(new CityListClickListener(this));

        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        catalogView = (TextView) findViewById(R.id.title_layout_catalog);
        noFriendsView = (TextView) findViewById(R.id.title_layout_no_friends);

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new SortModelComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        letterDialog = (TextView) findViewById(R.id.dialog);
        // The side bar shows the letter being touched in this dialog text view.
        sideBar.setTextView(letterDialog);

        sideBar.setOnLetterChangedListener(new CityLetterListener(this));

        cityListView = (ListView) findViewById(R.id.country_lvcountry);
        filterEdit = (QuickDelEditView) findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new CityFilterTextWatcher(this));

        //设置默认选中的城市id
        String selectId = getIntent().getStringExtra(EXTRA_CITY_ID);
        // Only a non-empty extra replaces selectedCityId, which otherwise stays null.
        if (!TextUtils.isEmpty(selectId)) {
            selectedCityId = selectId;
        }

        loadCities();
    }

    final void loadCities() {
        // Each call starts a new request; the callback receives this activity and self.
        getBusinessManagerCompat().getCityList(new CityListCallback(this, self));
    }

    @Override
    protected final String getTitleText() {

        return "选择城市";
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied; a section is identified by the character code of its
        // sort letter.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (cities != null && position < cities.size()) {
            // Returns the sort letter's first character as an int, so a city under B gives 66 and
            // one under # gives 35; a position past the end gives -1.
            return cities.get(position).getSortLetter().charAt(0);
        }
        return -1;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first city whose sort letter matches the section character, or -1 if
        // none does; because cities is sorted, that first match is where the letter's group
        // starts.
        for (int i = 0; i < cities.size(); i++) {
            String sortStr = cities.get(i).getSortLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
