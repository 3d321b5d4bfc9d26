/*
 * Adapts an AndroidX LifecycleOwner to RxLifecycle's LifecycleProvider of ActivityEvent. The
 * constructor registers an observer that maps each Lifecycle.Event to the matching ActivityEvent
 * and pushes it into a BehaviorSubject. The three provider methods build transformers or streams
 * from that subject. Because the subject is a BehaviorSubject, late subscribers receive the most
 * recent event first.
 */
package com.lorlavik.module.base.compose;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.RxLifecycleAndroid;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class RxLifecycleProvider implements LifecycleProvider<ActivityEvent> {

    /**
     * Holds the latest mapped event; it is empty until the first lifecycle callback arrives.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private LifecycleOwner owner;

    public static RxLifecycleProvider from(LifecycleOwner lifecycleOwner) {
        return new RxLifecycleProvider(lifecycleOwner);
    }

    private RxLifecycleProvider(LifecycleOwner owner) {
        this.owner = owner;
        // Adding an observer replays events up to the owner's current state. A provider created
        // while the owner is resumed therefore still receives CREATE, START and RESUME.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // ON_ANY has no case, so it emits nothing.
                switch (event) {
                    case ON_CREATE:
                        lifecycleSubject.onNext(ActivityEvent.CREATE);
                        break;
                    case ON_START:
                        lifecycleSubject.onNext(ActivityEvent.START);
                        break;
                    case ON_RESUME:
                        lifecycleSubject.onNext(ActivityEvent.RESUME);
                        break;
                    case ON_PAUSE:
                        lifecycleSubject.onNext(ActivityEvent.PAUSE);
                        break;
                    case ON_STOP:
                        lifecycleSubject.onNext(ActivityEvent.STOP);
                        break;
                    case ON_DESTROY:
                        lifecycleSubject.onNext(ActivityEvent.DESTROY);
                        break;
                }
            }
        });
    }


    @Override
    @NonNull
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindActivity pairs each event with its closing event. A stream subscribed during RESUME
        // ends at PAUSE, and one subscribed during CREATE ends at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @NonNull
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Ends the upstream when the given event is emitted, whatever the state was at
        // subscription.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public Observable<ActivityEvent> lifecycle() {
        // hide() exposes the subject as a plain Observable, so callers can't push events into it.
        return lifecycleSubject.hide();
    }
}
