// Stand-in for React Native's ReactFragment (com.facebook.react): a Fragment showing one React component.
// Without the native runtime its view is a plain root view; host lifecycle events go to the ReactHost
// unless the arguments turn them off.
package com.facebook.react;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ReactFragment extends Fragment {
    private static final String ARG_COMPONENT_NAME = "arg_component_name";
    private static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";
    private static final String ARG_DISABLE_HOST_LIFECYCLE_EVENTS = "arg_disable_host_lifecycle_events";

    @Nullable
    private String componentName;
    @Nullable
    private Bundle launchOptions;
    private boolean disableHostLifecycleEvents;

    @Nullable
    protected ReactHost getReactHost() {
        // Null here unless a subclass overrides it, so no surface or lifecycle event reaches a
        // host; React Native's fragment asks the ReactApplication.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            componentName = args.getString(ARG_COMPONENT_NAME);
            launchOptions = args.getBundle(ARG_LAUNCH_OPTIONS);
            disableHostLifecycleEvents = args.getBoolean(ARG_DISABLE_HOST_LIFECYCLE_EVENTS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ReactHost host = getReactHost();
        if (host != null && componentName != null) {
            host.createSurface(requireContext(), componentName, launchOptions);
        }
        // An empty FrameLayout, whereas React Native's fragment returns the view of the surface it
        // starts.
        return new FrameLayout(requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        ReactHost host = getReactHost();
        if (!disableHostLifecycleEvents && host != null) host.onHostResume(requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        ReactHost host = getReactHost();
        if (!disableHostLifecycleEvents && host != null) host.onHostPause(requireActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReactHost host = getReactHost();
        if (!disableHostLifecycleEvents && host != null) host.onHostDestroy(requireActivity());
    }
}
