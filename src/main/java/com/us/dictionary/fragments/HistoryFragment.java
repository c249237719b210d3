/*
 * Shows stored SearchHistory entries in a list and lets the user open one, delete one, delete all,
 * re-sort them or share the words as text. The host must implement
 * FavouritesFragment.OnFavouritesInteractionListener, the same interface the bookmarks screen
 * uses; onAttach checks this, and the host receives the tapped word. onCreateView opens a Realm,
 * loads the entries and builds the sort popup. loadHistory swaps in a new adapter on each sort
 * change, and deletes run in Realm transactions on the results behind the list. onDestroyView
 * closes the Realm.
 */
package com.us.dictionary.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.us.dictionary.MainMenu;
import com.us.dictionary.R;
import com.us.dictionary.adapter.SearchHistoryAdapter;
import com.us.dictionary.model.SearchHistory;
import com.us.dictionary.storage.DialogHelper;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import us.com.melvonia.App;

/**
 * SearchHistoryAdapter receives this fragment as its click listener, so clicks on buttons inside
 * rows come back to onClick and delete that entry.
 */
public class HistoryFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @BindView(R.id.imgSort)
    ImageView imgSort;
    /**
     * Created in setupSortMenu during onCreateView; showMenu uses it, so the view must exist
     * before the sort button is clicked.
     */
    PopupMenu sortPopup;

    private String param1;
    private String param2;
    /**
     * Uses the bookmarks screen's interface type. It is null outside the attach and detach window,
     * and item taps dereference it.
     */
    private FavouritesFragment.OnFavouritesInteractionListener listener;

    Context context;
    SearchHistoryAdapter adapter ;
    /**
     * Replaced by loadHistory; the list position indexes into it for taps, deletes and sharing
     * because the adapter wraps this same object.
     */
    RealmResults<SearchHistory> items;
    Realm realm ;
    /**
     * TIME means newest timestamp first; ALPHABET means text A to Z.
     */
    MainMenu.SortMode sortOrder;

    public HistoryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Whenever the options menu is created, the search view is collapsed and unfocused and the
        // keyboard is hidden. The cast to Activity relies on context having been set in onAttach.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setIconified(true);
        searchView.setIconifiedByDefault(true);

        searchView.clearFocus();
        App.hideSoftKeyboard((Activity) context);
    }

    @OnClick(R.id.fabClear)
    public void ClearAll() {
        // Deletes only after confirmation. The positive button removes every SearchHistory object
        // in a single transaction, and the negative button just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("");
        alertDialog.setMessage(getString(R.string.remove_all));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        realm.beginTransaction();
                        realm.delete(SearchHistory.class);
                        realm.commitTransaction();
                        dialog.dismiss();
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The container is cleared before inflating, and attachToRoot is false because the
        // returned view is added to the container by the system.
        container.removeAllViews();
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        // The bound views are read only after ButterKnife.bind above. Sorting resets to TIME on every
        // view creation, matching the item checked in setupSortMenu.
        realm = Realm.getDefaultInstance();
        sortOrder = MainMenu.SortMode.TIME;
        loadHistory();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes items directly, since the adapter shows the same results in
                // the same order.
                listener.openWord(items.get(position).getText());
            }
        });

        listView.setEmptyView(tvEmpty);
        setupSortMenu(imgSort);
        return view;
    }

    /**
     * Example: with ALPHABET, entries "zebra" then "cat" are shown as cat, zebra. With TIME, the
     * most recent search is listed first. Setting a new adapter makes the list show the new query.
     */
    void loadHistory() {
        if (sortOrder == MainMenu.SortMode.TIME) {
            items = realm.where(SearchHistory.class).sort(SearchHistory.TIME_STAMP_FIELD, Sort.DESCENDING).findAll();
        } else {
            items = realm.where(SearchHistory.class).sort(SearchHistory.TEXT_FIELD, Sort.ASCENDING).findAll();
        }

        adapter = new SearchHistoryAdapter(context, items, this);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.imgSort)
    void showMenu() {
        sortPopup.show();
    }

    public void setupSortMenu(View button) {

        sortPopup = new PopupMenu(context, button);
        sortPopup.getMenuInflater().inflate(R.menu.menu_sorting, sortPopup.getMenu());
        sortPopup.getMenu().getItem(0).setChecked(true);

        // Force the popup to show the menu item icons
        try {
            // Reflection finds the popup's declared mPopup field and calls setForceShowIcon(true)
            // on it. Any failure is printed, and the menu then shows without icons.
            for (Field field : sortPopup.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(sortPopup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        sortPopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                item.setChecked(true);

                // Only the ic_menu_chorno item picks TIME; any other item picks ALPHABET, and the
                // list is reloaded immediately.
                if (item.getItemId() == R.id.ic_menu_chorno) {
                    sortOrder = MainMenu.SortMode.TIME;
                } else {
                    sortOrder = MainMenu.SortMode.ALPHABET;
                }
                loadHistory();
                return true;
            }
        });
    }

    @OnClick(R.id.imgShare)
    void shareData() {
        // With no entries, the user sees a message and no share text is built.
        if (items.size() == 0) {
            DialogHelper.showMessage(context, getString(R.string.nothing_to_share));
            return;
        }


        // Example: entries "cat" and "zebra" produce "[History]\n\ncat\nzebra\n", in the order
        // currently shown.
        String text = "[History]\n\n" ;
        for(SearchHistory item: items){
            text += item.getText() + "\n" ;
        }

        DialogHelper.shareText(context, text);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Both onAttach overloads record the context and listener. They throw if the host lacks
        // the interface, so the fault surfaces at attach time.
        context = activity ;
        if (activity instanceof FavouritesFragment.OnFavouritesInteractionListener) {
            listener = (FavouritesFragment.OnFavouritesInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Context context0) {
        super.onAttach(context0);

        context = context0 ;
        if (context0 instanceof FavouritesFragment.OnFavouritesInteractionListener) {
            listener = (FavouritesFragment.OnFavouritesInteractionListener) context0;
        } else {
            throw new RuntimeException(context0.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View v) {

        // The button's parent is taken as the row, and its list position selects the entry to
        // delete. Realm requires the write to run inside a transaction.
        View parentRow = (View) v.getParent();
        int position = listView.getPositionForView(parentRow);

        realm.beginTransaction();
        items.get(position).deleteFromRealm();
        realm.commitTransaction();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm opened in onCreateView. After this, items can no longer be read.
        realm.close();
    }
}
