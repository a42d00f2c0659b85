/*
 * Wraps one support FragmentTransaction, begun as soon as the builder is built. Each step method
 * adds to it and returns this, so calls can be chained before one final commit. Null arguments
 * make a step a no-op instead of an error. Lookups read the manager's current state, so fragments
 * added earlier in the same chain are not found until it is committed.
 */
package com.dordalix.sdk.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Builder  for fragment transactions so that a series of fragment changes can be chained
 * together.
 */
public class FragmentTransactionBuilder {
    private final FragmentManager fragmentManager;
    private final FragmentTransaction transaction;

    public FragmentTransactionBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // One transaction per builder, so a new builder is needed for each commit.
        this.transaction = fragmentManager.beginTransaction();
    }

    public boolean commit() {
        try {
            // Allows committing after the host's state is saved. Any throwable, such as committing
            // the same transaction twice, is caught and reported as false.
            transaction.commitAllowingStateLoss();
            return true;
        } catch (Throwable ignored) {
        }

        return false;
    }

    public Fragment findFragmentByTag(String tag) {
        return tag == null ? null : fragmentManager.findFragmentByTag(tag);
    }

    public Fragment findFragmentById(int id) {
        return fragmentManager.findFragmentById(id);
    }

    public FragmentTransactionBuilder removeByTag(String tag) {
        // A tag that matches nothing gives null, so the removal is skipped; for example, add(f,
        // "x").removeByTag("x") in one chain will not remove f.
        return remove(findFragmentByTag(tag));
    }

    public FragmentTransactionBuilder removeById(int id) {
        return remove(findFragmentById(id));
    }

    public FragmentTransactionBuilder remove(Fragment f) {
        if (f != null) {
            transaction.remove(f);
        }
        return this;
    }

    public FragmentTransactionBuilder attach(Fragment f) {
        if (f != null) {
            transaction.attach(f);
        }
        return this;
    }

    public FragmentTransactionBuilder detach(Fragment f) {
        if (f != null) {
            transaction.detach(f);
        }
        return this;
    }

    public FragmentTransactionBuilder add(Fragment f, String tag) {
        // Both are required; a null tag skips the add rather than adding an untagged fragment.
        if (f != null && tag != null) {
            transaction.add(f, tag);
        }
        return this;
    }

    public FragmentTransactionBuilder addToContainer(int containerId, Fragment f) {
        if (f != null) {
            transaction.add(containerId, f);
        }
        return this;
    }

    public FragmentTransactionBuilder replace(int containerId, Fragment f) {
        if (f != null) {
            transaction.replace(containerId, f);
        }
        return this;
    }

    public FragmentTransactionBuilder show(Fragment f) {
        if (f != null) {
            transaction.show(f);
        }
        return this;
    }

    public FragmentTransactionBuilder hide(Fragment f) {
        if (f != null) {
            transaction.hide(f);
        }
        return this;
    }

    public FragmentTransaction getTransaction() {
        // Gives access to steps the builder does not wrap; commit still goes through this
        // builder's commit.
        return transaction;
    }
}
