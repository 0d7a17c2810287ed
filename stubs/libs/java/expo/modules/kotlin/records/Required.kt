// Stand-in for Expo modules core's @Required (expo.modules.kotlin.records): the field must be given by JavaScript.
package expo.modules.kotlin.records

annotation class Required
