// Stands in for Compose UI's PositionCalculator (shrunk E0.A_2).
package E0

interface A_2
