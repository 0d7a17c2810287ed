// Stand-in for Expo modules core's @OptimizedRecord (expo.modules.kotlin.types): marks a record class for generated
// converters.
package expo.modules.kotlin.types

annotation class OptimizedRecord
