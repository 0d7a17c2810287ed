// Stand-in for Expo modules core's @Field (expo.modules.kotlin.records): marks a record property that JavaScript fills.
package expo.modules.kotlin.records

annotation class Field
