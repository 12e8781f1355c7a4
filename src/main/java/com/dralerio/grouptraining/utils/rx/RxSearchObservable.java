package com.dralerio.grouptraining.utils.rx;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Turns a SearchView's query text into a stream.
 */
public class RxSearchObservable {

    /**
     * Emits the query text on every change. Submitting ends the stream, so the caller subscribes
     * again to keep searching. Replaces the view's OnQueryTextListener.
     */
    public static Observable<String> fromSearchView(SearchView searchView) {
        final PublishSubject<String> subject = PublishSubject.create();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                subject.onComplete();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                subject.onNext(newText);
                return true;
            }
        });

        return subject;
    }
}
