// Stand-in for React Native's DevMenuConfiguration (com.facebook.react.devsupport); the project only names the type.
package com.facebook.react.devsupport;

public class DevMenuConfiguration {
}
