/*
 * Small set of fragment operations addressed by id or instance, implemented by FragmentHelper.
 * NO_OP satisfies the contract while doing nothing.
 */
package com.dordalix.sdk.fragment;

import android.support.v4.app.Fragment;

public interface FragmentOperations {
    Fragment findFragmentById(int id);

    void removeFragmentById(int id);

    void replaceFragment(int containerId, Fragment f);

    void attachFragment(Fragment f);

    void detachFragment(Fragment f);

    /**
     * Shared instance whose lookup always returns null and whose other methods ignore their
     * arguments.
     */
    final static FragmentOperations NO_OP = new FragmentOperations() {
        @Override
        public Fragment findFragmentById(int id) {
            return null;
        }

        @Override
        public void removeFragmentById(int id) {

        }

        @Override
        public void replaceFragment(int containerId, Fragment f) {

        }

        @Override
        public void attachFragment(Fragment f) {

        }

        @Override
        public void detachFragment(Fragment f) {

        }
    };
}
