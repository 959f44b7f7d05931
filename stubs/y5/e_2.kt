// Stands in for the data-transport TransportFactory (shrunk y5.e_2).
package y5

interface e_2
