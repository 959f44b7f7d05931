// Stands in for kotlin-reflect's ClassifierDescriptor (shrunk Da.h_2).
package Da

interface h_2
