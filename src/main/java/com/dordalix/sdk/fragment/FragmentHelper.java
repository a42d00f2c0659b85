/*
 * Wraps a FragmentManager so that each call runs one small fragment change. Every method except
 * the lookups and popBackStack starts a new FragmentTransactionBuilder, adds one or two steps and
 * commits it at once. The builder skips null fragments and swallows commit failures, and the
 * boolean commit result is ignored here.
 */
package com.dordalix.sdk.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import javax.inject.Inject;

/**
 * Helper that runs single-step fragment transactions on a fragment manager.
 */
public class FragmentHelper implements FragmentOperations {
    final FragmentManager fragmentManager;

    @Inject
    public FragmentHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Starts a new chainable transaction.
     */
    public FragmentTransactionBuilder beginTransaction() {
        return new FragmentTransactionBuilder(fragmentManager);
    }

    public Fragment findFragmentByTag(String tag) {
        // A null tag returns null without querying the manager.
        return tag == null ? null : fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Remove a fragment without throwing.
     */
    public void removeFragmentByTag(String tag) {
        beginTransaction().removeByTag(tag).commit();
    }

    public void popBackStack() {
        // The pop is queued by the manager, not done before this returns.
        fragmentManager.popBackStack();
    }

    @Override
    public void removeFragmentById(int id) {
        beginTransaction().removeById(id).commit();
    }

    public void removeFragment(Fragment f) {
        beginTransaction().remove(f).commit();
    }

    @Override
    public void attachFragment(Fragment f) {
        beginTransaction().attach(f).commit();
    }

    @Override
    public void detachFragment(Fragment f) {
        beginTransaction().detach(f).commit();
    }

    public void addFragmentWithTag(String tag, Fragment f) {
        beginTransaction().add(f, tag).commit();
    }

    public void addFragmentToContainer(int containerId, Fragment f) {
        beginTransaction().addToContainer(containerId, f).commit();
    }

    @Override
    public void replaceFragment(int containerId, Fragment f) {
        beginTransaction().replace(containerId, f).commit();
    }

    public void replaceFragmentWithTag(String tag, Fragment f) {
        // Both steps share one transaction; with no fragment under the tag only the add runs, and
        // with a null tag neither step runs and an empty transaction is committed.
        beginTransaction().removeByTag(tag).add(f, tag).commit();
    }

    public void showFragment(Fragment f) {
        beginTransaction().show(f).commit();
    }

    public void hideFragment(Fragment f) {
        beginTransaction().hide(f).commit();
    }

    @Override
    public Fragment findFragmentById(int id) {
        // Unlike the tag lookup, there is no guard here; any id is passed straight to the manager.
        return fragmentManager.findFragmentById(id);
    }
}
